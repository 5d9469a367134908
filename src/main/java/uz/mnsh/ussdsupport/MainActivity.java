package uz.mnsh.ussdsupport;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import uz.mnsh.ussdsupport.fragments._MobiuzFragment;
import uz.mnsh.ussdsupport.fragments._UzmobileFragment;

/**
 * Launcher: shows one operator's menu at a time; the two buttons switch between them.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.uzmobile_button).setOnClickListener(this);
        findViewById(R.id.mobiuz_button).setOnClickListener(this);
        // After recreation the fragment manager restores the menu that was shown.
        if (savedInstanceState == null) {
            showMenu(new _UzmobileFragment());
        }
    }

    @Override
    public void onClick(View v) {
        showMenu(v.getId() == R.id.mobiuz_button ? new _MobiuzFragment() : new _UzmobileFragment());
    }

    private void showMenu(Fragment menu) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, menu).commit();
    }
}

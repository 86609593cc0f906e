package activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.knowledge.FragmentFactory;
import app.lotto.R;

/**
 * Hosts the help screens (app/knowledge): the topics first, each topic's answer in ItemFragment,
 * with a progress bar that the fragments drive while they load.
 */
public class HelpActivity extends AppCompatActivity {
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        progressBar = findViewById(R.id.helpProgress);
        if (savedInstanceState == null) {
            FragmentFactory.replaceFragment(this, R.id.helpContainer, FragmentFactory.newDefaultFragment(), "helpTopics");
        }
    }

    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setLoadProgress(int progress) {
        progressBar.setProgress(progress);
    }
}

package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens: each one hands itself to the dialogs and requests that it opens.
 */
public abstract class ActivityContext extends AppCompatActivity {
}

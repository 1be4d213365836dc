/*
 * Empty common base for the app's activities; it adds nothing to AppCompatActivity.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ActivityContext extends AppCompatActivity {
}

package norrolio.gameconsole.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * The game console's activities show as untitled dialogs over the game.
 */
public abstract class BaseActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}

/*
 * Walks the view tree once, in the constructor, and gathers every Button below the root. After
 * that it rewrites those buttons' labels in place whenever a case is chosen. setupAlpha and setup
 * both end in setType(1), so the labels start in capitals. The button list is fixed after
 * construction, so buttons added to the tree later are not relabelled.
 */
package app.edukasi.helpers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Labels a learn or guess screen's item buttons: type 1 in capitals, type 2 in small letters. */
public class GameController {

    private final List<Button> itemButtons = new ArrayList<>();

    public GameController(Activity activity, View root) {
        collectButtons(root);
    }

    // The item buttons are the screen's only Buttons
    private void collectButtons(View view) {
        if (view instanceof Button) {
            itemButtons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectButtons(group.getChildAt(i));
        }
    }

    public void setupAlpha() {
        setAlphaType(1);
    }

    public void setup(String gameType) {
        setType(1);
    }

    // A/a
    public void setAlphaType(int type) {
        setType(type);
    }

    public void setType(int type) {
        for (Button button : itemButtons) {
            String label = button.getText().toString();
            // Any type other than 1 gives small letters, and Locale.ROOT keeps the case change
            // independent of the device language.
            button.setText(type == 1 ? label.toUpperCase(Locale.ROOT) : label.toLowerCase(Locale.ROOT));
        }
    }
}

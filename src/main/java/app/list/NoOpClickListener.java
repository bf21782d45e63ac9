/*
 * Click listener that does nothing; the DetailsAdapter passed in is not kept.
 */
package app.list;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(DetailsAdapter adapter) { }

    @Override
    public void onClick(View v) { }
}

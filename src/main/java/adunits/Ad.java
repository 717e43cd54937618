/*
 * Something that can be shown in a given activity; adapters keep these by placement id.
 */
package adunits;

import android.app.Activity;

public interface Ad {

    public void show(Activity activity);
}

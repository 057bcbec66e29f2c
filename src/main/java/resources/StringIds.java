package resources;

import com.callaria.superclass.R;

/** String ids by name. */
public final class StringIds {
    public static final int passcodeSent = R.string.passcode_sent;

    private StringIds() {
    }
}

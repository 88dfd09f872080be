// Stand-in for the ad SDK's request builder under the name the code calls.
package app.messages;

import java.util.ArrayList;
import java.util.List;

public final class i1 {
    /** Test device ids. */
    public final List<String> d = new ArrayList<>();
}

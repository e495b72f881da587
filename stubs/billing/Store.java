// Stand-in for the app store's billing service, which is not served here. It always answers that
// the product is not purchased; nothing in the app, a setting or a start changes that.
package billing;

import android.content.Context;

public class Store {
    public static boolean isPurchased(Context context, String productId) {
        return false;
    }
}

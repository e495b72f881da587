package nordemex.ThinkAndGrowRich;

/**
 * The chapter list's rating prompt, shown by "last read": Cdlog01's dialog, switched off through
 * home.disableSubCount().
 */
public class SubRateDialog {

    public void showDialog(home activity, String title, String message) {
        Cdlog01.show(activity, title, message, new Runnable() {
            @Override
            public void run() {
                activity.disableSubCount();
            }
        });
    }
}

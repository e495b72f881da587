package nordemex.ThinkAndGrowRich;

/**
 * One saved bookmark, as BookmarkAdapter lists it.
 */
public class Bookmark {

    private final String name;

    public Bookmark(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

/*
 * Plain data for one notes chapter; the constructor sets every public field, and ChapterAdapter
 * reads them.
 */
package content;

/**
 * One notes chapter: the title shown in the list, its icon drawable and the path of its notes.
 */
public class Chapter {
    public String title;
    public int icon;
    public String path;

    public Chapter(String title, int icon, String path) {
        this.title = title;
        this.icon = icon;
        this.path = path;
    }
}

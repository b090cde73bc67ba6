/*
 * Immutable description of one index card. The colour, icon and knowledge values are Android
 * resource ids, and the title and content are ready-made text.
 */
package app.index.model;

/**
 * The card of the index a DayIndexFragment page shows: colour resources of its background and
 * text, its icon, its title (the index level) and content (the advice), and the string resource
 * of the knowledge text about the index.
 */
public final class IndexCardState {
    public final int backgroundColorRes;
    public final int textColorRes;
    public final int iconRes;
    public final String title;
    public final String content;
    public final int knowledgeRes;

    /**
     * Takes the values in field order and checks none of them, so any resource id is stored as
     * given.
     */
    public IndexCardState(int backgroundColorRes, int textColorRes, int iconRes, String title, String content,
                          int knowledgeRes) {
        this.backgroundColorRes = backgroundColorRes;
        this.textColorRes = textColorRes;
        this.iconRes = iconRes;
        this.title = title;
        this.content = content;
        this.knowledgeRes = knowledgeRes;
    }
}

/*
 * Value object: all four fields are final and set once in the constructor. name and icon are int
 * fields, not text or drawables.
 */
package app.security.core.model;

/**
 * An app-mask choice: the launcher activity-alias (package name + aliasName) with its label and
 * icon. id is the item's index in QuestionList.ralmeTixItems.
 */
public class RalmeTixItem {
    public final int id;
    public final String aliasName;
    public final int name;
    public final int icon;

    public RalmeTixItem(int id, String aliasName, int name, int icon) {
        this.id = id;
        this.aliasName = aliasName;
        this.name = name;
        this.icon = icon;
    }
}

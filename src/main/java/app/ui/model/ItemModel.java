/*
 * Immutable pairing of a display title with an int value, both fixed at construction.
 */
package app.ui.model;

/**
 * One row of a SelectItemDialog list: its text and the value it stands for.
 */
public class ItemModel {
    public final String title;
    public final int value;

    public ItemModel(String title, int value) {
        this.title = title;
        this.value = value;
    }
}

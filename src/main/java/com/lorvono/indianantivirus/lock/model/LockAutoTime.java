/*
 * One auto-lock delay choice; the title and value go to ItemModel, and getTitle returns the
 * inherited title field.
 */
package com.lorvono.indianantivirus.lock.model;

import app.ui.model.ItemModel;

/**
 * An auto-lock delay: the app lock's time-lock option (title, seconds).
 */
public class LockAutoTime extends ItemModel {
    public LockAutoTime(String title, int value) {
        super(title, value);
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Holds an app's icon, title and launch intent. setActivity builds a main, launcher-category
 * intent for one component. Equality and hashing depend only on the title and that component's
 * class name, so setActivity must run before either is used.
 */
package com.ixsara.fake_iphone_theme_launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

class ApplicationInfo {
    Drawable icon;
    CharSequence title;
    Intent intent;
    boolean filtered;

    final void setActivity(ComponentName className, int launchFlags) {
        intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(className);
        intent.setFlags(launchFlags);
    }

    @Override
    @SuppressWarnings({"SimplifiableIfStatement"})
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ApplicationInfo)) return false;

        ApplicationInfo that = (ApplicationInfo) o;
        // Two entries with the same title and activity class are equal even if their packages or
        // icons differ.
        return title.equals(that.title) &&
                intent.getComponent().getClassName().equals(that.intent.getComponent().getClassName());
    }

    @Override
    public int hashCode() {
        int result;
        result = (title != null ? title.hashCode() : 0);
        final String name = intent.getComponent().getClassName();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }


}

/*
 * Carries one menu option's fields through plain getters and setters, and orders options by their
 * order value, so sorting a list of them follows that value.
 */
package com.welvadex.ortmobile.ui.menu;

/**
 * One menu option as read from assets/menu_item_data_objects.xml. Menus sort by order.
 */
public class DatosMenuItem implements Comparable<DatosMenuItem> {

    private String name;
    /**
     * Activity class, relative to com.welvadex.ortmobile.ui.
     */
    private String className;
    private int icon;
    private String title;
    private String url;
    /**
     * Has a setter but no getter; only compareTo reads it.
     */
    private int order;
    private boolean notification;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    @Override
    public int compareTo(DatosMenuItem other) {
        // Integer.compare gives the sign without subtracting, so extreme values cannot overflow;
        // equal orders compare as 0 and are left to the sort to place.
        return Integer.compare(order, other.order);
    }
}

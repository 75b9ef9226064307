package com.pelvolix.best.news.activities;

/**
 * An entry of the other-apps catalog: its title, its store package name and its icon URL.
 */
public class Category {
    private final String title;
    private final String packageName;
    private final String imageUrl;

    /**
     * The values are kept as given; none is checked or changed.
     */
    public Category(String title, String packageName, String imageUrl) {
        this.title = title;
        this.packageName = packageName;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

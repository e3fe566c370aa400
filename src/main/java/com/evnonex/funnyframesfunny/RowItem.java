package com.evnonex.funnyframesfunny;

/**
 * One effect entry: its thumbnail drawable and its title.
 */
public class RowItem {

    private Integer imageId;
    private String title;

    /**
     * Both values are stored as given; either may be null.
     */
    public RowItem(Integer imageId, String title) {
        this.imageId = imageId;
        this.title = title;
    }
}

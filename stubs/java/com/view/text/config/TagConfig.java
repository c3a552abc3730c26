/*
 * Stand-in for TagTextView's tag settings (com.view.text.config.TagConfig, not served by any
 * registry): the text, colours, paddings, corner radii and right margin of one tag, in pixels.
 */
package com.view.text.config;

public class TagConfig {

    private String text;
    private int leftPadding;
    private int rightPadding;
    private int topPadding;
    private int bottomPadding;
    private float leftTopRadius;
    private float rightTopRadius;
    private float leftBottomRadius;
    private float rightBottomRadius;
    private int backgroundColor;
    private int textColor;
    private int marginRight;

    /** Only Type.TEXT exists, so every tag is a text tag. */
    public TagConfig(Type type) {
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getLeftPadding() { return leftPadding; }
    public void setLeftPadding(int leftPadding) { this.leftPadding = leftPadding; }
    public int getRightPadding() { return rightPadding; }
    public void setRightPadding(int rightPadding) { this.rightPadding = rightPadding; }
    public int getTopPadding() { return topPadding; }
    public void setTopPadding(int topPadding) { this.topPadding = topPadding; }
    public int getBottomPadding() { return bottomPadding; }
    public void setBottomPadding(int bottomPadding) { this.bottomPadding = bottomPadding; }
    public float getLeftTopRadius() { return leftTopRadius; }
    public void setLeftTopRadius(float leftTopRadius) { this.leftTopRadius = leftTopRadius; }
    public float getRightTopRadius() { return rightTopRadius; }
    public void setRightTopRadius(float rightTopRadius) { this.rightTopRadius = rightTopRadius; }
    public float getLeftBottomRadius() { return leftBottomRadius; }
    public void setLeftBottomRadius(float leftBottomRadius) { this.leftBottomRadius = leftBottomRadius; }
    public float getRightBottomRadius() { return rightBottomRadius; }
    public void setRightBottomRadius(float rightBottomRadius) { this.rightBottomRadius = rightBottomRadius; }
    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public int getMarginRight() { return marginRight; }
    public void setMarginRight(int marginRight) { this.marginRight = marginRight; }
}

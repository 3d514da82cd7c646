/*
 * Holds seven photo wall image strings in fixed named slots: icon, main, first, and two through
 * five. Each slot is set and read on its own and stays null until set. Nothing here orders, counts
 * or validates the values.
 */
package com.lanneno.xulin.livevideo.bean;

public class UserPhotoWallBean {


    private String key_imageicon;
    private String key_imagemain;
    /**
     * The names switch from first to two, three, four and five, and there is no field named one,
     * so code that fills slots in sequence must go from key_imagefirst to key_imagetwo.
     */
    private String key_imagefirst;
    private String key_imagetwo;
    private String key_imagethree;
    private String key_imagefour;
    /**
     * Adding an eighth image needs a new field and its accessors.
     */
    private String key_imagefive;

    public String getKey_imageicon() {
        return key_imageicon;
    }

    public void setKey_imageicon(String key_imageicon) {
        this.key_imageicon = key_imageicon;
    }

    public String getKey_imagemain() {
        return key_imagemain;
    }

    public void setKey_imagemain(String key_imagemain) {
        this.key_imagemain = key_imagemain;
    }

    public String getKey_imagefirst() {
        return key_imagefirst;
    }

    public void setKey_imagefirst(String key_imagefirst) {
        this.key_imagefirst = key_imagefirst;
    }

    public String getKey_imagetwo() {
        return key_imagetwo;
    }

    public void setKey_imagetwo(String key_imagetwo) {
        this.key_imagetwo = key_imagetwo;
    }

    public String getKey_imagethree() {
        return key_imagethree;
    }

    public void setKey_imagethree(String key_imagethree) {
        this.key_imagethree = key_imagethree;
    }

    public String getKey_imagefour() {
        return key_imagefour;
    }

    public void setKey_imagefour(String key_imagefour) {
        this.key_imagefour = key_imagefour;
    }

    public String getKey_imagefive() {
        return key_imagefive;
    }

    public void setKey_imagefive(String key_imagefive) {
        this.key_imagefive = key_imagefive;
    }

}

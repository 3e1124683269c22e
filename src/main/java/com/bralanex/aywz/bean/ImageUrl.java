/*
 * Wrapper for one image address, used in drug picture lists.
 */
package com.bralanex.aywz.bean;

public class ImageUrl {
    public String image_url;
}

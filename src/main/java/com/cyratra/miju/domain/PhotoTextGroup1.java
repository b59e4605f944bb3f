/*
 * An unmapped holder of a picture group's id, type, description and pictures.
 */
package com.cyratra.miju.domain;

import java.util.Collection;

public class PhotoTextGroup1 {

    public long id;

    public Collection<PicsSimple> pics;

    public String description;
    
    public int type;
}

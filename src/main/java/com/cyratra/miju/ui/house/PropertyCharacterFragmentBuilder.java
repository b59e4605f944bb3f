/*
 * Creates the annotated fragment subclass with an empty arguments Bundle; nothing sets arguments
 * before build, so each call yields a new fragment without arguments.
 */
package com.cyratra.miju.ui.house;

import android.os.Bundle;

public class PropertyCharacterFragmentBuilder {

    private Bundle arguments = new Bundle();

    PropertyCharacterFragmentBuilder() {
    }

    public PropertyCharacterFragment build() {
        PropertyCharacterFragment_ fragment = new PropertyCharacterFragment_();
        fragment.setArguments(arguments);
        return fragment;
    }

}

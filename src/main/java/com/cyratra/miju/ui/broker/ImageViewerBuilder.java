/*
 * Builds an explicit intent for ImageViewerUI_ that carries a guids list and a type flag through
 * chaining setters, and starts it from the stored context.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class ImageViewerBuilder
{

    private Context context;
    private final Intent intent;

    public ImageViewerBuilder(Context context)
    {
        this.context = context;
        intent = new Intent(context, ImageViewerUI_.class);
    }

    public ImageViewerBuilder withGuids(ArrayList<String> guids)
    {
        intent.putExtra("guids", guids);
        return this;
    }
 public ImageViewerBuilder withType(boolean type)
    {
        intent.putExtra("type", type);
        return this;
    }

    public void launch()
    {
        context.startActivity(intent);
    }
}

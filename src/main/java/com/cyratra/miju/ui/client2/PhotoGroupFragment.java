/*
 * Lists the photo-text groups of one house. Once the views are bound, refreshPhotos copies
 * house.houseInfo.photoTextList into a new list, wraps it in a fresh PhotoTextAdapter2 and sets
 * that adapter on photoList on the UI thread.
 */
package com.cyratra.miju.ui.client2;

import android.widget.ListView;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.service.SyncManager;

import java.util.ArrayList;
import java.util.Collection;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(2130903262)
public class PhotoGroupFragment extends BaseFragment
{
    @ViewById
    ListView photoList;
    
    @Bean
    SyncManager photoService;

    // House whose photo groups are shown
    public BrokerHouse house;    
    PhotoTextAdapter2 adapter;
    
    public int photoCount;
    
    @AfterViews
    void initViews()
    {
        refreshPhotos();
    }
    
    /**
     * Always returns a new ArrayList, empty when photoTextList is null, so the adapter never holds
     * the house's own collection. house and its houseInfo must be non-null or this throws.
     */
    ArrayList<PhotoTextGroup> collectPhotos()
    {
        ArrayList<PhotoTextGroup> result;
        Collection<com.cyratra.miju.domain.PhotoTextGroup> photoTextGroups = house.houseInfo.photoTextList;
        
        result = new ArrayList<PhotoTextGroup>();
        if (photoTextGroups != null)
            result.addAll(photoTextGroups);
        
        return result;
    }
    
    /**
     * Each call builds a new adapter instead of updating the old one. Because initViews calls it,
     * house must be set before the views are bound.
     */
    @UiThread
    public void refreshPhotos()
    {
        showMessage("Update photo view.");
        this.adapter = new PhotoTextAdapter2(this, getActivity());
        ArrayList<PhotoTextGroup> photoGroups = collectPhotos();
        
        showMessage("Photo group count - " + photoGroups.size());
        this.adapter.setItems(photoGroups);
        
        photoList.setAdapter(this.adapter);
    }
}

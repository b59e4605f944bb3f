/*
 * Background thread that walks owner.imagePaths, skipping files that do not exist, and decodes
 * each thumbnail through owner.decodeThumbnail. Each decoded image becomes a PhotoItem that is
 * appended to owner.photos, and a code-0 message goes to owner.handler so the grid refreshes.
 * Whenever owner.unusedFlag is set, the thread clears it and waits on its own monitor until
 * another thread notifies this same ThumbnailLoader instance.
 */
package com.cyratra.miju.ui.house;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;

import java.io.File;

class ThumbnailLoader extends Thread {
	final GridImageViewUI owner;

    ThumbnailLoader(GridImageViewUI gridImageViewUI) {
        this.owner = gridImageViewUI;
    }

    @Override
	public void run() {
        // Both the destroyed flag and the list size are read again on every pass, so setting
        // destroyed stops loading after the current image.
        for (int i = 0; i < owner.imagePaths.size() && !owner.destroyed; i++) {		
			if(owner.unusedFlag){
				owner.unusedFlag = !owner.unusedFlag;
				// wait needs this object's monitor, and it returns only after a notify on this
				// thread object.
				synchronized (this) {  
					try {  
						this.wait();  
					} catch (InterruptedException e) {  
						// After an interrupt, loading simply carries on with the current path.
						e.printStackTrace();  
					}  
				}
			}
			String imagePath = owner.imagePaths.get(i);
			File imageFile = new File(imagePath);
			if(!imageFile.exists())
				continue;
			
	    	final PhotoItem item = new PhotoItem();
			
			// A null bitmap adds no item and sends no message.
			Bitmap bitmap = owner.decodeThumbnail(i, 2);
			if(bitmap != null){
				if(owner.unusedFlag){
					owner.unusedFlag = !owner.unusedFlag;
					
					synchronized (this) {  
						try {  
							this.wait();  
						} catch (InterruptedException e) {  
							e.printStackTrace();  
						}  
					}
				}
				item.thumbnail = new BitmapDrawable(bitmap);
				item.path = imagePath;
				// index is the position in imagePaths, so skipped files leave gaps; if path 1 is
				// missing, the items have indices 0 and 2.
				item.index = i;
				new Message();
				Message message = new Message();
				message.what = 0;
				message.obj = item;
				// The item is added from this background thread before the message is sent, so the
				// handler's refresh already sees it in the list.
				owner.photos.add(item);
				owner.handler.sendMessage(message);
			}
			
		}
	}
}

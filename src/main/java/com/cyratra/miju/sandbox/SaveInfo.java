/*
 * A worker thread that merges one batch of JSON arrays, keyed by log name, into the profiling
 * cache file. It creates the file if it is missing, reads all of it, and parses it as one JSON
 * object. It then merges the batch key by key and rewrites the whole file. Every instance locks on
 * the class, so each read-merge-write finishes before the next one starts.
 */
package com.cyratra.miju.sandbox;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveInfo extends Thread{

    /**
     * The batch to merge. Every value must be a JSONArray, or getJSONArray throws and the whole
     * batch is dropped without writing.
     */
    public JSONObject object;
    public Context context;

    public SaveInfo(Context context,JSONObject object){
        this.object = object;
        this.context = context;
    }



    /**
     * Does nothing unless external storage is mounted and write permission is held; IO and batch
     * JSON errors are printed and the batch is dropped. Unparseable cache content is replaced.
     */
    @Override
    public void run() {
        super.run();
        // Locking on the class, not the instance, keeps two batches running at once from losing
        // each other's writes to the shared file.
        synchronized (SaveInfo.class) {
        try{
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)&&CommonUtil.checkPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    File cachefile = new File(ProfilingConstants.PROFILING_CACHE_FILE);
                    if(!cachefile.exists()){
                        CommonUtil.printLog("path","create new path:"+cachefile.getAbsolutePath());
                        // If the parent directory is missing and cannot be made, the method
                        // returns silently. A newly created file is empty, so it goes to the
                        // plain-copy branch below.
                        if(!cachefile.getParentFile().exists()&&!cachefile.getParentFile().mkdirs()){
                            return;
                        }
                        cachefile.createNewFile();
                        CommonUtil.printLog("path","Create Cache Path");
                    }else{
                        CommonUtil.printLog("path",cachefile.getAbsolutePath());
                    }
                FileInputStream inputStream = new FileInputStream(ProfilingConstants.PROFILING_CACHE_FILE);
                int num = 0;
                byte[] bytes = new byte[4096];
                StringBuffer buffer = new StringBuffer();
                // Reads the whole file in 4096-byte chunks and decodes each chunk with the
                // platform default charset.
                while((num = inputStream.read(bytes))!=-1){
                    String add = new String(bytes,0,num);
                    buffer.append(add);
                }
                inputStream.close();
                if(buffer.length()!=0){
                    JSONObject data;
                    try{
                        data = new JSONObject(buffer.toString());
                    }catch (JSONException e){
                        e.printStackTrace();
                        data = new JSONObject();
                    }
                    Iterator<String> iterator = object.keys();
                    String key;
                    while(iterator.hasNext()){
                        key = iterator.next();
                        JSONArray array = object.getJSONArray(key);
                        if(data.has(key)){
                            JSONArray array1 = data.getJSONArray(key);
                            CommonUtil.printLog("SaveInfo",""+array);
                            // Only the first element of the incoming array is appended. Example:
                            // cache {eventLog:[a]} with batch {eventLog:[b,c], errorLog:[d]}
                            // becomes {eventLog:[a,b], errorLog:[d]}.
                            array1.put(array.get(0));
                        }else{
                            data.put(key,object.getJSONArray(key));
                            CommonUtil.printLog("SaveInfo","jsonobject"+data);
                        }
                    }
                    // Opening with false truncates the file, so it always holds the complete
                    // merged object and never a partial append.
                    FileOutputStream fout = new FileOutputStream(ProfilingConstants.PROFILING_CACHE_FILE, false);
                    fout.write(data.toString().getBytes());
                    fout.flush();
                    fout.close();
                }
                else{
                    // For an empty cache, every batch array is copied whole.
                    Iterator<String> iterator = object.keys();
                    String key = "";
                    JSONObject data = new JSONObject();
                    while(iterator.hasNext()){
                        key = iterator.next();
                        data.put(key,object.getJSONArray(key));
                    }
                    FileOutputStream fout = new FileOutputStream(ProfilingConstants.PROFILING_CACHE_FILE, false);
                    fout.write(data.toString().getBytes());
                    fout.flush();
                    fout.close();
                }
            }
        }catch(IOException e){
            e.printStackTrace();
        }catch (JSONException e){
            e.printStackTrace();
        }
        }
    }
}

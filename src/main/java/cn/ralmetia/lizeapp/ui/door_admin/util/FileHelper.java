/*
 * Resolves a file name inside the app's private files directory, given by Context.getFilesDir().
 */
package cn.ralmetia.lizeapp.ui.door_admin.util;

import android.content.Context;

import java.io.File;

public class FileHelper {

    public static File getFileInFilesDir(Context context,String filename){
        return new File(context.getFilesDir(), filename);
    }
}

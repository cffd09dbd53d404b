/*
 * Binds each row of a group cursor to a group_line row view showing the group's name, count and
 * picture. getView moves the cursor kept from the constructor to the requested row, then reads the
 * name_group, count_group and pic columns by name into the view's two text views and image view.
 */
package melvolia.wix.httpnachumt.calorietable01;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class ImageCursorAdapter extends SimpleCursorAdapter {

/**
 * getView repositions this cursor on every call, so its position always ends on the last row
 * drawn.
 */
private  Cursor c;
private Context context; 

public ImageCursorAdapter(Context   context, int  layout,
		Cursor c,  String[]  from, int[] to) {
		super(context,  layout,  c, from,  to);
		this.c = c;
		this.context = context; 
		 	 }

  public  View getView(int pos,  View inView, ViewGroup  parent) {
    View v = inView;
	
	if(v == null)
	{
		LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row view is inflated only when no recycled view is passed in.
		v = vi.inflate(R.layout.group_line, null);
		
		
	}
	
    // The position must be set before the column reads, or they would return the previous row's
    // values.
    c.moveToPosition(pos);
	
	 String  name = c.getString(c.getColumnIndex("name_group"));
	 String  count = c.getString(c.getColumnIndex("count_group"));
			byte[] image = c.getBlob(c.getColumnIndex("pic"));
    ImageView  im = v.findViewById(R.id.pic_gr);
    if (image != null) 
	{
		
		 // Blobs of three bytes or fewer show the pic1 placeholder instead of being decoded; a
		 // null blob shows no picture, also in a row view recycled from another group.
		 if(image.length > 3)
			{    
		im.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length)); 
		} else {
			im.setImageResource(R.drawable.pic1);
		}
	} else {
		im.setImageDrawable(null);
	}
 
    TextView tname =  v.findViewById(R.id.nameGroup);
    tname.setText(name);
	
	TextView countgr = v.findViewById(R.id.countGroup);
	countgr.setText(count);

   
return(v);

  }
  
  
}

/*
 * Builds and shows an Android AlertDialog from AS3 arguments and reports user actions back as
 * status events, using the tag supplied by the caller as the event code. The arguments are the
 * tag, title, message and a cancelable flag, followed by up to three button labels. A message
 * containing an anchor tag is shown as HTML in a TextView, and setTextLink rewrites its links so
 * that a click dispatches the URL. The fields are overwritten on every call, so the callbacks of
 * an earlier dialog report under the most recent tag.
 */
package com.lorverel.anelibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class VerifyAndroidActiveAlertDialogFunction implements FREFunction{
	
	/**
	 * Kept as fields because the click callbacks run after call() has returned and still need to
	 * dispatch events.
	 */
	private FREContext freContext = null;
	private Activity activity = null;
	private String tag = null;
	
	/**
	 * Dispatches a fixed index per button (0 for positive, 1 for negative, 2 for neutral), not
	 * Android's own 'which' value.
	 */
	private void onButtonClicked(int index){
		if(freContext != null)freContext.dispatchStatusEventAsync(tag, String.valueOf(index));
	}
	
	private void onLinkClicked(String link){
		if(freContext != null)freContext.dispatchStatusEventAsync(tag, link);
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// With fewer than four arguments, no dialog is shown and null is returned.
		if( args == null || args.length < 4){
			context.dispatchStatusEventAsync("AlertDialog", "参数至少3个");
			
			return null;
		}
		
		freContext = context;
		activity = context.getActivity();
		
		FREObject retObject = null;
		// Reset to null so that the catch block can tell whether reading the tag failed and fall
		// back to "AlertDialog".
		tag = null;
		
		try {
			tag = args[0].getAsString();
			String title = args[1].getAsString();
			String message = args[2].getAsString();
			
			AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title);
			
			// Only the literal substring "<a href=" switches to the HTML view; any other markup is
			// passed to setMessage as plain text.
			if(message.contains("<a href=")){
				TextView txt = new TextView(activity);
				txt.setText(setTextLink(activity, message));
				txt.setMovementMethod(LinkMovementMethod.getInstance());
				txt.setFocusable(false);
				txt.setClickable(false);
				txt.setLongClickable(false);
				
				builder.setView(txt);
			}else{
				builder.setMessage(message);
			}
		
			// args[3] is read as a boolean. A cancelable dialog can be dismissed without pressing
			// a button, and no status event is sent in that case because no cancel listener is
			// set.
			builder.setCancelable(args[3].getAsBool());
			
			// Each optional button is added only when its label argument exists. Five arguments
			// give a positive button only; seven give all three.
			if(args.length > 4 ){
				builder.setPositiveButton(args[4].getAsString(), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						onButtonClicked(0);
					}
				});
			}
			if(args.length > 5 ){
				builder.setNegativeButton(args[5].getAsString(), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						onButtonClicked(1);
					}
				});
			}
			if(args.length > 6 ){
				builder.setNeutralButton(args[6].getAsString(), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						onButtonClicked(2);
					}
				});
			}
			
			 builder.create().show();
			 
			 // True only means that show() returned; the user's choice arrives later as a status
			 // event.
			 retObject = FREObject.newObject(true);
		} catch (Exception e) {
			Log.e("AIR_ActiveAlertDialog", e.getMessage());
			// Errors go to AS3 under the caller's tag, or under "AlertDialog" if the tag itself
			// could not be read.
			if( freContext != null ){
				if( tag == null){
					tag = "AlertDialog";
				}
				freContext.dispatchStatusEventAsync(tag, e.getMessage());
			}
		}
		
		return retObject;
	}
	
	/**
	 * Parses html with Html.fromHtml and replaces each URLSpan with a ClickableSpan over the same
	 * range, whose click passes the URL to onLinkClicked. Empty input, or a parse result that is
	 * not a SpannableStringBuilder, is returned as raw unconverted text. For each link it also
	 * dispatches its range as "start-end"; a link over characters 6 to 10 sends "6-10".
	 */
	public SpannableStringBuilder setTextLink(Context context, String html) { 
        if (!TextUtils.isEmpty(html)) { 
            Spanned sequence = Html.fromHtml(html); 
            if (sequence instanceof SpannableStringBuilder) { 
                SpannableStringBuilder strBuilder = (SpannableStringBuilder) sequence; 
                URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class); 
                if (urls != null && urls.length != 0) { 
                    for (URLSpan span : urls) { 
                        int start = strBuilder.getSpanStart(span); 
                        int end = strBuilder.getSpanEnd(span); 
                        if (span instanceof URLSpan) { 
                            final String url = span.getURL(); 
                            // The URLSpan is removed before the replacement is added, so only the
                            // new span handles clicks on this range.
                            strBuilder.removeSpan(span); 
                            // link clicks are reported back to AS3 instead of opening a browser
                            ClickableSpan clickableSpan = new ClickableSpan(){
                            	@Override     
                        	    public void onClick(View widget) {
                            		onLinkClicked(url);
                        	    }   
                        	};
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside
                            // the link.
                            strBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
                            if(freContext != null)freContext.dispatchStatusEventAsync(tag, start + "-" + end);
                        } 
                    } 
                } 
                return strBuilder; 
            } else { 
                return new SpannableStringBuilder(html); 
            } 
        } 
        return new SpannableStringBuilder(html); 
    } 

}

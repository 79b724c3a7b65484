/*
 * Returns one string describing the device. It holds a fixed list of labelled Build values, then
 * "|", then every declared field of Build read by reflection as ";name:value". On failure the
 * error message is logged, with String.valueOf guarding against a null message, and null is
 * returned.
 */
package com.lorverel.anelibrary;

import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.lang.reflect.Field;

public class VerifyAndroidGetDeviceInfoFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retObject = null;		
		try {
			// Many values appear twice, once under a label and once under their field name. The
			// second half starts with ';', so the joined string contains "|;".
			retObject = FREObject.newObject(getDeviceInfo() + "|" + getDeviceInfo2());
		} catch (Exception e) {
			Log.e("AIR_GetDeviceInfo", String.valueOf(e.getMessage()));
		}
		
		return retObject;
	}
	
	public static String getDeviceInfo(){
		StringBuffer deviceInfoSb = new StringBuffer();
		// Every entry after the first begins with ';'. Labels use a full-width colon, except HOST,
		// TIME and USER, which use ':'.
		deviceInfoSb.append("主板："+ android.os.Build.BOARD);	       // 主板
		deviceInfoSb.append(";系统启动程序版本号："+ android.os.Build.BOOTLOADER);    // 系统启动程序版本号
		deviceInfoSb.append(";系统定制商："+ android.os.Build.BRAND);	// 系统定制商
		deviceInfoSb.append(";cpu指令集："+ android.os.Build.CPU_ABI);      // cpu指令集
		deviceInfoSb.append(";cpu指令集2："+ android.os.Build.CPU_ABI2);  // cpu指令集2
		deviceInfoSb.append(";设置参数："+ android.os.Build.DEVICE);      // 设置参数
		deviceInfoSb.append(";显示屏参数："+ android.os.Build.DISPLAY);    // 显示屏参数
		// getRadioVersion may return null, which the concatenation writes as "null".
		deviceInfoSb.append(";无线电固件版本："+ android.os.Build.getRadioVersion());// 无线电固件版本
		deviceInfoSb.append(";硬件识别码："+ android.os.Build.FINGERPRINT); // 硬件识别码
		deviceInfoSb.append(";硬件名称："+ android.os.Build.HARDWARE);   // 硬件名称
		deviceInfoSb.append(";HOST:"+ android.os.Build.HOST);       // HOST
		deviceInfoSb.append(";修订版本列表："+ android.os.Build.ID);       // 修订版本列表
		deviceInfoSb.append(";硬件制造商："+ android.os.Build.MANUFACTURER);  // 硬件制造商
		deviceInfoSb.append(";版本："+ android.os.Build.MODEL);	     // 版本
		deviceInfoSb.append(";硬件序列号："+ android.os.Build.SERIAL);	         // 硬件序列号
		deviceInfoSb.append(";手机制造商："+ android.os.Build.PRODUCT);	     // 手机制造商
		deviceInfoSb.append(";描述Build的标签：" + android.os.Build.TAGS);      // 描述Build的标签
		// TIME is appended as a millisecond timestamp number.
		deviceInfoSb.append(";TIME:" + android.os.Build.TIME);
		deviceInfoSb.append(";builder类型：" + android.os.Build.TYPE);
		deviceInfoSb.append(";USER:" + android.os.Build.USER);      // USER
		return deviceInfoSb.toString();
	}
	
	public static String getDeviceInfo2(){
		StringBuilder sb = new StringBuilder();
        // getDeclaredFields includes private fields and returns them in no particular order, so
        // the field order in the output is unspecified.
        Field[] declaredFields = android.os.Build.class.getDeclaredFields();
        for (Field field : declaredFields)
        {
            // Makes private fields readable; field.get(null) then works for static fields.
            field.setAccessible(true);
            try
            {
                // Array fields are written with Object.toString, which gives a type-and-hash text
                // rather than the array's contents.
                sb.append(";"+field.getName() + ":" + field.get(null).toString());
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            } catch (IllegalAccessException e)
            {
                e.printStackTrace();
            } catch (NullPointerException e)
            {
                e.printStackTrace(); // an instance field, or a null value
            }
        }
        return sb.toString();
	}

}

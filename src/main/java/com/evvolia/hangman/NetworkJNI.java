/*
 * Provides static entry points that push values into the HangMan activity. doJniMessage copies
 * some message numbers into activity fields and forwards all three numbers as bytes to the
 * activity's handler. doToastNotice stores strings by type code and posts handler messages for
 * types 71 and 98. The ump_ methods forward to the activity's Admob instance, swallow exceptions
 * and return false when it is missing.
 */
package com.evvolia.hangman;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

public class NetworkJNI
{	

	public static final String GPLUS_ONE_URL = "https://play.google.com/store/apps/details?id=";
    private static final int PLUS_ONE_REQUEST_CODE = 191911;
    
	/**
	 * Message 118 with first number 26 sets m_iStar, 118 with 27 sets m_iSurvival, and 117 sets
	 * win and lose. HangMan.m_Act and its m_Handler must be set, because nothing here catches a
	 * failure.
	 */
	public static void doJniMessage(int m_iMsg, int m_iNum1, int m_iNum2 )
    {
       Log.i("sudokunetwork","JniMessage Msg :"+m_iMsg+"num1 :"+m_iNum1+"num2 :"+m_iNum2 );

	   if ( m_iMsg == 118 ) {
			if (m_iNum1==26)	{
				HangMan.m_Act.m_iStar = m_iNum2;
			}
			else if (m_iNum1==27) {
				HangMan.m_Act.m_iSurvival = m_iNum2;
			}
	   	}
	   
	   if ( m_iMsg == 117 ){
			HangMan.m_Act.m_iWin = m_iNum1;
			HangMan.m_Act.m_iLose = m_iNum2;
	   }
		    		   	
		// Bundle을 이용한 데이터 전달 
		byte data[] = new byte[3];
        // The int-to-byte casts wrap values outside -128..127; for example, 200 becomes -56.
        data[0] = (byte)m_iMsg;
        data[1] = (byte)m_iNum1;
        data[2] = (byte)m_iNum2;
        
        // The message's what is the byte-cast message number, and the handler reads the three
        // bytes under the key "msg".
        Message msg = Message.obtain(HangMan.m_Act.m_Handler, data[0]);			            
        Bundle bundle = new Bundle();
        bundle.putByteArray("msg", data);
        msg.setData(bundle);            
        HangMan.m_Act.m_Handler.sendMessage(msg);				
    }
    
    /**
     * Types 40 to 46 only store text in static fields. Type 71 stores the string's bytes in the
     * platform default charset and type 98 a package name, and both then post a message whose what
     * is the type. Other types are only logged, and any exception is swallowed.
     */
    public static void doToastNotice( int type,String str )
    {
        Log.i(HangMan.TAG, "type :"+type+" , "+str );
        try {
            if (type == 40) {
                HangMan.Toast_Fail_Create_Room = str;
            } else if (type == 41) {
                HangMan.Toast_User_Cancel = str;
            } else if (type == 42) {
                HangMan.Toast_Disconnect = str;
            } else if (type == 43) {
                HangMan.Toast_EPlayer_Left = str;
            } else if (type == 44) {
                HangMan.Toast_Error_MoveMain = str;
            } else if (type == 45) {
                HangMan.Toast_Wait_Opponent = str;
            } else if (type == 46) {
                HangMan.Toast_Invited_Multi = str;
            } else if (type == 71) {
                HangMan.mSaveGameData = str.getBytes();

                // Logs the array's type and hash, not its contents.
                Log.i(HangMan.TAG, "snapshot : " + HangMan.mSaveGameData.toString());

                Message msg = Message.obtain(HangMan.m_Act.m_Handler, type);
                HangMan.m_Act.m_Handler.sendMessage(msg);

            } else if (type == 98) {
                HangMan.More_Packagename = str;
                Message msg = Message.obtain(HangMan.m_Act.m_Handler, type);
                HangMan.m_Act.m_Handler.sendMessage(msg);
            }
        } catch (Exception ex) {
        }
    }
	public static void ump_showPrivacyOptions() {
        try {
            if (HangMan.m_Act._admob != null) {
                HangMan.m_Act._admob.showPrivacyOptions();
            }
        } catch (Exception ex) {
        }
    }
	public static void ump_consentRequest() {
        try {
            if (HangMan.m_Act._admob != null) {
                HangMan.m_Act._admob.consentRequest();
            }
        } catch (Exception ex) {
        }
    }
    /**
     * Returns false when there is no Admob instance or a call throws.
     */
    public static boolean ump_getConsentProcessEnd() {
        boolean bEnd = false;
        try {
            if (HangMan.m_Act._admob != null) {
                bEnd = HangMan.m_Act._admob.getConsentProcessEnd();
            }
        } catch (Exception ex) {
        }
        return bEnd;
    }
	/**
	 * Returns false if consentRequest has not run, because the exception from the unset consent
	 * information is caught.
	 */
	public static boolean ump_getConsentOn() {
        boolean bOn = false;
        try {
            if (HangMan.m_Act._admob != null) {
                bOn = HangMan.m_Act._admob.getConsentOn();
            }
        } catch (Exception ex) {
        }
        return bOn;
    }
                                              
}

/*
 * Wraps an AlertDialog, not cancelable by default, that shows the custom_progres layout with a
 * frame animation. setDialog(true) shows the dialog and starts the animation; setDialog(false)
 * stops the animation and dismisses the dialog.
 */
package com.am.ge.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import com.tellatra.MyRewards.R

class MySpinner(var activity: Activity, cancelable: Boolean = false) {
    var builder: AlertDialog.Builder
    var dialog: Dialog
    private var mProgressBar: ImageView? = null
    private var animationDrawable: AnimationDrawable? = null

    init {
        builder = AlertDialog.Builder(this.activity)
        builder.setCancelable(cancelable)
        builder.setView(R.layout.custom_progres)

        dialog = builder.create()
    }

    fun setDialog(show: Boolean){
        if(show){
            dialog.show()
            if(mProgressBar == null)
            {
                // The view can only be found after show() inflates the dialog content, so the
                // lookup waits for the first show and is then cached for later calls.
                mProgressBar = dialog.findViewById(R.id.main_progress)
                mProgressBar!!.setBackgroundResource(R.drawable.reward_gif)
            }
            if(animationDrawable == null)
            {
                animationDrawable = mProgressBar!!.background as AnimationDrawable
            }
            animationDrawable!!.start()
        }
        else{
            animationDrawable?.stop()
            dialog.dismiss()
        }
    }



}

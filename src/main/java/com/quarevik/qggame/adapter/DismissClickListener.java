/*
 * Closes the dialog it was built with. It is kept alongside a GameListAdapter2 instance.
 */
package com.quarevik.qggame.adapter;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
        final GameListAdapter2 owner;
        final Dialog dialog;

        DismissClickListener(GameListAdapter2 owner, Dialog dialog) {
            this.owner = owner;
            this.dialog = dialog;
            
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }

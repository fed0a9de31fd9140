package com.cyrofen.base.wedgit.pai;

import androidx.fragment.app.DialogFragment;

public class PaiReplyView extends DialogFragment {
}

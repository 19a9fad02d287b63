/*
 * Gives each dialog severity a style resource through an abstract property. All three constants
 * use the same style resource.
 */
package com.garriria.android.ui.dialog.generic

import com.garriria.android.R

enum class InfoDialogStyle {
    INFO {
        override val styleRef = R.style.AppTheme_AlertDialogInfo
    },
    WARN {
        override val styleRef = R.style.AppTheme_AlertDialogInfo
    },
    ERROR {
        override val styleRef = R.style.AppTheme_AlertDialogInfo
    };

    abstract val styleRef: Int
}

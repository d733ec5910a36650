/*
 * createGuidelineBrokenDialog returns a new dialog with its action already set, ready to show.
 */
package guideline

import dialogs.GuidelineBrokenDialog

fun createGuidelineBrokenDialog(action: () -> Unit) = GuidelineBrokenDialog().also { it.action = action }

/** Nothing to get ready: each dialog is built whole by createGuidelineBrokenDialog. */
fun onGuidelineBrokenDialogCreated() {}

package com.tallaza.randomchat.fragment

class ReloadAction(private val fragment: SettingFragment) : () -> Unit {

    override fun invoke() {
        reloadData()
    }

    private fun reloadData() {
        // Invoking this shows the block message dialog of the settings fragment.
        fragment.showBlockMessageDialog()
    }
}

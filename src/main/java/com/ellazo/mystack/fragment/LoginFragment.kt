/*
 * Shows the login layout: the layout id goes to BaseFragment, whose onCreateView supplies binding.
 * This onCreateView casts that binding to LoginFragmentBinding, keeps it in b for typed view
 * access and returns its root.
 */
package com.ellazo.mystack.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ellazo.mystack.R
import com.ellazo.mystack.databinding.LoginFragmentBinding

class LoginFragment : BaseFragment(R.layout.login_fragment) {

    lateinit var b: LoginFragmentBinding
    private var pageType: Int? = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        b = binding as LoginFragmentBinding
        return binding.root
    }

}

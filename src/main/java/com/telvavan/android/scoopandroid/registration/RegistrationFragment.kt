/*
 * Hosts the account-creation flow in a fragment. It reads a flow order from its arguments, builds
 * a container view over three containers in the layout, and hands a new RegistrationNavigator to
 * the shared RegistrationManager, which then starts the flow. The navigator calls back into this
 * fragment as its RegistrationParentListener: completion and failure go to an activity-scoped view
 * model, and other callbacks open support, profile-photo or sign-in screens. The flow order must
 * be read in onCreateView before onViewCreated passes it to the navigator.
 */
package com.telvavan.android.scoopandroid.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AddProfilePhotoActivity
import com.telvavan.android.scoopandroid.activity.LoginOrSignupActivity
import com.telvavan.android.scoopandroid.databinding.FragmentRegisterBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.registration.listener.RegistrationNavigator
import com.telvavan.android.scoopandroid.registration.listener.RegistrationNavigator.FlowOrder
import com.telvavan.android.scoopandroid.registration.listener.RegistrationParentListener
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager
import com.telvavan.android.scoopandroid.registration.view.RegistrationContainerView
import com.telvavan.android.scoopandroid.registration.viewmodel.RegistrationViewModel
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding

/** A [Fragment] subclass which encompasses the Registration Flow. */
class RegistrationFragment : Fragment(R.layout.fragment_register), RegistrationParentListener {

  companion object {

    /**
     * Public instantiation.
     * @return An instance of [RegistrationFragment].
     */
    @JvmStatic
    fun newInstance(flowOrder: FlowOrder) =
        RegistrationFragment().apply {
          // The order goes in the arguments Bundle rather than a field, so it is kept when the
          // system recreates the fragment.
          arguments =
              Bundle().apply {
                putParcelable(FLOW_ORDER, flowOrder)
              }
        }
  }
  private val binding: FragmentRegisterBinding by viewBinding(FragmentRegisterBinding::bind)
  /**
   * This holds the navigator this fragment built, so triggerPhotoRefresh does nothing until
   * onViewCreated has run.
   */
  private var acNavigator: RegistrationNavigator? = null
  var flowOrder: FlowOrder? = null
  /**
   * The view model is scoped to the host activity, so its account-creation result outlives this
   * fragment's view.
   */
  private val registrationViewModel by
      activityViewModels<RegistrationViewModel> {
        Injector.appContainer.global.viewModel.registrationViewModelFactory
      }

  /**
   * The manager is a shared instance, and each onViewCreated replaces its navigator with a new
   * one.
   */
  private val registrationManager: RegistrationManager = RegistrationManager.Instance

  override fun onACComplete() {
    registrationViewModel.onAccountCreationComplete()
  }

  override fun onACExit(shouldShowToastError: Boolean) {
    registrationViewModel.onAccountCreationFailed(shouldShowToastError)
  }

  /** Hands the system back press to the registration navigator; returns whether it was handled. */
  fun onBackPressed(): Boolean {
    return registrationManager.navigator.onSystemBack()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // With no arguments or no stored order, flowOrder keeps its current value, which starts as
    // null and is then passed on to setFlowOrder.
    arguments?.getParcelable<FlowOrder>(FLOW_ORDER)?.let { flowOrder = it }
    // The superclass inflates the layout given to the Fragment constructor, which the binding
    // later binds to.
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (requireActivity() as AppCompatActivity).supportActionBar?.apply {
      setTitle(R.string.sign_up)
      setDisplayHomeAsUpEnabled(true)
      setHomeAsUpIndicator(R.drawable.ic_back_android_24)
    }
    val registrationContainerView =
        RegistrationContainerView(
            requireContext(),
            registrationManager,
            binding.acLayout,
            binding.foregroundContainer,
            binding.dialogContainer,
            requireActivity().supportFragmentManager)
    val navigator = RegistrationNavigator(registrationContainerView, this)
    acNavigator = navigator
    // The navigator is assigned before start(), so onBackPressed and any call through the manager
    // reach the navigator built here.
    registrationManager.navigator = navigator
    ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.ACWorkAddress)
    // The flow order is set before start(), so the flow can use it from its first step.
    registrationManager.navigator.setFlowOrder(flowOrder)
    registrationManager.navigator.start()
  }

  override fun goToContactScoopCare() {
    SCIntent.goToSupport(context, getString(R.string.ac_verify_email_added_support_email))
  }

  override fun goToProfilePhotoActivity() {
    AddProfilePhotoActivity.start(
        requireActivity() as AppCompatActivity,
        AddProfilePhotoActivity.AddProfilePhotoViewContext.AccountCreation,
        222)
  }

  override fun goToSigninWithEmail(email: String?) {
    val intent =
        LoginOrSignupActivity.getIntent(
            requireContext(), LoginOrSignupActivity.LoginOrSignupState.LOGIN)
    // The email may be null, and is passed through under this key as it is.
    intent.putExtra("Email_key", email)
    startActivity(intent)
  }

  fun triggerPhotoRefresh() {
    acNavigator?.refreshProfileView()
  }
}

/**
 * The same key is used to write the order in newInstance and to read it in onCreateView.
 */
const val FLOW_ORDER = "FLOW_ORDER"

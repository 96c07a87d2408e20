package app.auth

/** AuthViewModel.Companion: the view model has no shared members. */
class AuthViewModelCompanion

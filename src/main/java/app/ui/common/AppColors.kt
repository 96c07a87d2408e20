package app.ui.common

// The app's colours are one object, theme.AppColors.
typealias AppColors = theme.AppColors

package app.ui.theme

// The app's colours are one object, theme.AppColors.
typealias AppColors = theme.AppColors

package app.ui.compose

// The app's colours are one object, theme.AppColors.
typealias AppColors = theme.AppColors

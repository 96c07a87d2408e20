package app.checkout

// The app's colours are one object, theme.AppColors.
typealias AppColors = theme.AppColors

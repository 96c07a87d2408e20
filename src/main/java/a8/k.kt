package a8

// A callback without arguments (add a stage, apply the suggested minutes) in the wizard's steps.
typealias k = () -> Any?

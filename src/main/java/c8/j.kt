package c8

// A callback with one argument (a stage id or the line pressure text) in the wizard's steps.
typealias j = (Any?) -> Any?

// Stand-in for the library's data type that store/DataHolder exposes.
package data

interface Data

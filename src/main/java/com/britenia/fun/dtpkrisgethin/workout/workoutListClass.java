package com.britenia.fun.dtpkrisgethin.workout;

/**
 * One row of CustomAdapterforWorkouts. Type 0 is a set with its reps and rest, type 1 the
 * pictures and names of the exercises that the following sets use.
 */
public class workoutListClass
{
	private int type;
	private String txtRep1, txtRep2, txtRest, txtWorkout1, txtWorkout2;
	/**
	 * Drawable resource ids, used by type 1 rows only.
	 */
	private int img1ID;
	private int img2ID;

	public workoutListClass(String inputRep1, String inputRep2, String inputRest)
	{
		type = 0;
		txtRep1 = inputRep1;
		txtRep2 = inputRep2;
		txtRest = inputRest;
	}

	public workoutListClass(String inputWorkout1, String inputWorkout2, int inputImage1, int inputImage2)
	{
		type = 1;
		txtWorkout1 = inputWorkout1;
		txtWorkout2 = inputWorkout2;
		img1ID = inputImage1;
		img2ID = inputImage2;
	}

	public int gettype()
	{
		return type;
	}

	public String getTxtRep1()
	{
		return txtRep1;
	}

	public String getTxtRep2()
	{
		return txtRep2;
	}

	public String getTxtRest()
	{
		return txtRest;
	}

	public String getTxtWorkout1()
	{
		return txtWorkout1;
	}

	public String getTxtWorkout2()
	{
		return txtWorkout2;
	}

	public int getImg1ID()
	{
		return img1ID;
	}

	public int getImg2ID()
	{
		return img2ID;
	}
}
